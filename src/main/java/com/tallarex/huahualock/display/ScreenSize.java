/*
 * Shared mutable static width and height, defaulting to 1920 by 1080.
 */
package com.tallarex.huahualock.display;

public class ScreenSize
{
    public static float width  = 1920f;
    public static float height = 1080f;
}

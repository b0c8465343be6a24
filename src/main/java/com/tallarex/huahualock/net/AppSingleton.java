/*
 * Private constructor blocks outside construction; the static instance stays null.
 */
package com.tallarex.huahualock.net;

public class AppSingleton {    
    private static AppSingleton instance = null;    

    private AppSingleton() {}
}

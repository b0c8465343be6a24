/*
 * Empty package-private class with no fields or methods.
 */
package com.tallarex.huahualock.pictures.StaggeredGrid;

class GridPlaceholder {
}

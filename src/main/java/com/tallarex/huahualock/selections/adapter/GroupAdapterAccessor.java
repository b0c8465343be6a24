/*
 * Declares a package-private class that has no fields or methods.
 */
package com.tallarex.huahualock.selections.adapter;

class GroupAdapterAccessor {
}

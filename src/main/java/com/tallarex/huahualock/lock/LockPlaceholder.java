/*
 * Empty package-private class with no fields, methods or behavior.
 */
package com.tallarex.huahualock.lock;

class LockPlaceholder {
}

/*
 * Declares a class with no fields or behaviour.
 */
package com.tallarex.huahualock.login;

class EmptyPlaceholder {
    EmptyPlaceholder() {
    }

}

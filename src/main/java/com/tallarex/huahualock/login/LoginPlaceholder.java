/*
 * Empty public class that declares no fields, constructors or methods.
 */
package com.tallarex.huahualock.login;

public class LoginPlaceholder {}

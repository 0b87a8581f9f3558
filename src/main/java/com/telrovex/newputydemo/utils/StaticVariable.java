/*
 * Plain static fields that start disconnected, with an empty name and address; the tests put them
 * back to these values before each run.
 */
package com.telrovex.newputydemo.utils;

/**
 * The printer connection state shared by every screen.
 */
public class StaticVariable {

    public static boolean isConnected = false;

    public static String PrintName = "";

    public static String PrintMacAddress = "";
}

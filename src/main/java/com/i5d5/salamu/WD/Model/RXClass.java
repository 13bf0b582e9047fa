package com.i5d5.salamu.WD.Model;

/**
 * RXClass类
 */
public class RXClass {
}

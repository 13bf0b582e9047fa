package com.i5d5.salamu.WD.Model;

/**
 * RXMy类
 */
public class RXMy {
}

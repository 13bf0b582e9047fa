package com.i5d5.salamu.WD.Model;

/**
 * RXHome类
 */
public class RXHome {
}

package com.i5d5.salamu.WD.Model;

/**
 * RXsign类
 */
public class RXsign {
}

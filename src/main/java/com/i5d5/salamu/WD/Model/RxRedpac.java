package com.i5d5.salamu.WD.Model;

/**
 * RxRedpac类
 */
public class RxRedpac {
}

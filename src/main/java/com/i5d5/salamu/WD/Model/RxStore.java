package com.i5d5.salamu.WD.Model;

/**
 * RxStore类
 */
public class RxStore {
}

package com.i5d5.salamu.WD.Model;

/**
 * HomeModel类
 */
public class HomeModel {
}

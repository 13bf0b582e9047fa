package com.i5d5.salamu.WD.Model;

import java.io.Serializable;

/**
 * RXShopCart类
 */
public class RXShopCart implements Serializable{
}

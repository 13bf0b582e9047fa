/*
 * Declares an empty class with no fields or methods.
 */
package com.i5d5.salamu.WD.Model;

public class GDetail {

}

/*
 * Serializable wrapper around a single int position, fixed at construction and with no setter.
 */
package com.i5d5.salamu.WD.Model;

import java.io.Serializable;

public class RXOrder implements  Serializable{
    private  int position ;

    public RXOrder(int position){
        this.position = position;
    }

    public int getPosition(){
        return  position;
    }
}

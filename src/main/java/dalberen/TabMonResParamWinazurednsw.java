/*
 * Adds no fields or methods to TabMonResParamazurednsw; both constructors hand their arguments
 * unchanged to the matching superclass constructor.
 */
package dalberen;

import calnotia.CalnotiaHead;

import tordenor.TabMonResParamazurednsw;

    public class TabMonResParamWinazurednsw extends TabMonResParamazurednsw {

    public TabMonResParamWinazurednsw(boolean wiz){
	super(wiz);
    }
    
    public TabMonResParamWinazurednsw(CalnotiaHead head,String monitorname,String type){
	super(head,monitorname,type);
    }

    }

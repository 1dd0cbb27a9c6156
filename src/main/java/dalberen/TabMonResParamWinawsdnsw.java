/*
 * Adds no members to TabMonResParamawsdnsw; both constructors pass their arguments unchanged to
 * the matching superclass constructor.
 */
package dalberen;

import calnotia.CalnotiaHead;

import tordenor.TabMonResParamawsdnsw;

    public class TabMonResParamWinawsdnsw extends TabMonResParamawsdnsw {

    public TabMonResParamWinawsdnsw(boolean wiz){
	super(wiz);
    }

    public TabMonResParamWinawsdnsw(CalnotiaHead head,String monitorname,String type){ super(head,monitorname,type);
    }

    }

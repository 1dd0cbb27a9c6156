package gartavo;

import calnotia.CalnotiaHead;

import java.awt.Dialog;

/**
 * Tuning of an Azure DNS resource: the timeout of the Azure CLI commands it runs.
 */
public class PropResDetailTurnAzuredns extends PropResDetailTurnAwsvip {
  public PropResDetailTurnAzuredns(Dialog parent, CalnotiaHead head, String name, String type, boolean wiz, String server) {
    super(parent, head, name, type, wiz, new String[] { "parameters/azureclito" }, new String[] { "Azure CLI Timeout (sec)(T)" });
  }
}

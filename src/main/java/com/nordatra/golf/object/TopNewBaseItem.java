/*
 * Serves as the serializable base for feed items: every getter returns an empty string, so
 * subclasses override whichever ones they fill, and mType holds which ViewType an item is shown
 * as.
 */
package com.nordatra.golf.object;

import java.io.Serializable;

public class TopNewBaseItem implements Serializable{
	
	public enum ViewType {
		VIEW_LIST_TYPE,
		VIEW_REPORT_TYPE,
		VIEW_DFP_TYPE,
		VIEW_APP_VADOR_TYPE
	}
	
	protected ViewType mType;
	public String getTitle() {
        return "";
    }

    public String getLink() {
        return "";
    }

    public String getImageUrl() {
        return "";
    }
    
    public String getDescription() {
        return "";
    }
    
    public String getRssDate() {
		return "";
    }
}

/*
 * Holds a request as a query string plus a map of form fields, and can render the form fields as
 * key=value pairs joined by &.
 */
package com.ixrovo.openapi.codec.client;

import java.io.Serializable;
import java.util.Map;

public class RequestEntity implements Serializable {
	    private static final long serialVersionUID = 1L;
	    
	    private String queryParams;
	    private Map<String, String> formParams;
	    
	    public RequestEntity() {
	    }
	    
	    public RequestEntity(String queryParams, Map<String, String> formParams) {
			super();
			this.queryParams = queryParams;
			this.formParams = formParams;
		}
	    
		public String getQueryParams() {
	        return queryParams;
	    }
	    
		public void setQueryParams(String queryParams) {
	        this.queryParams = queryParams;
	    }
		
	    public Map<String, String> getFormParamsForMap() {
	        return formParams;
	    }
	    
		/**
		 * Each pair is followed by &, and the last one is cut off; an empty map makes substring(0,
		 * -1) throw StringIndexOutOfBoundsException, and pair order follows the map.
		 */
		public String getFormParams() {
			StringBuffer buffer = new StringBuffer();
			for(String key : formParams.keySet()) {
				buffer.append(key);
				buffer.append("=");
				buffer.append(formParams.get(key));
				buffer.append("&");
			}
			
			return buffer.toString().substring(0, buffer.length()-1);
		}
		
	    public void setFormParams(Map<String, String> formParams) {
	        this.formParams = formParams;
	    }
	    
	}

/*
 * Carries three strings, businessId, ip and ipCity, each filled from the JSON key of the same
 * name.
 */
package com.jallenia.webbrowse.bean;

import unnamed.JsonField;

public class IpBean {


    /**
     * businessId : null
     */

    @JsonField("businessId")
    public String businessId;
    @JsonField("ip")
    public String ip;
    @JsonField("ipCity")
    public String ipCity;

}

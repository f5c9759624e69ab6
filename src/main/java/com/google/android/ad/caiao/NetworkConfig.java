/*
 * Gson-mapped settings for one ad network entry: a type, ad unit and account ids, an accepted
 * package, a list of accepted installers, a tag and a mediation service name. Keys absent from the
 * JSON keep these initial values. The type and ids stay empty strings, the installer list stays
 * empty, and the package, tag and mediation service stay null.
 */
package com.google.android.ad.caiao;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class NetworkConfig {
    @SerializedName("type")
    private String type = "";
    @SerializedName("ad_unit_id")
    private String adUnitId = "";
    @SerializedName("account_id")
    private String accountId = "";
    @SerializedName("accepted_pk")
    private String accepted_pk;
    @SerializedName("accepted_installers")
    private List<String> accepted_installers = new ArrayList<>();
    @SerializedName("tag")
    private String tag;
    @SerializedName("mediation_service")
    private String mediation_service;

    public List<String> getAccepted_installers() {
        return accepted_installers;
    }

    public String getAccepted_pk() {
        return accepted_pk;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getMediation_service() {
        return mediation_service;
    }

    public String getTag() {
        return tag;
    }

    public String getType() {
        return type;
    }
}

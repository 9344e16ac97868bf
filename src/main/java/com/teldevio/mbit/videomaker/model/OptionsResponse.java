/*
 * Gson model that wraps a list of OptionModel entries read from the capitalised "ReportData" key;
 * Gson matches keys by exact case.
 */
package com.teldevio.mbit.videomaker.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OptionsResponse {

    @SerializedName("ReportData")
    public ArrayList<OptionModel> ReportData;

    public ArrayList<OptionModel> getReportData() {
        return ReportData;
    }

    public void setReportData(ArrayList<OptionModel> reportData) {
        ReportData = reportData;
    }
}

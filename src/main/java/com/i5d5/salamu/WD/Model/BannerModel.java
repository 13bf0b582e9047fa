/*
 * A plain holder for a list of AdvModel entries, with no parsing of its own.
 */
package com.i5d5.salamu.WD.Model;

import java.util.List;

public class BannerModel {

    private List<AdvModel> advModelsList;

    public List<AdvModel> getAdvModelsList() {
        return advModelsList;
    }

    public void setAdvModelsList(List<AdvModel> advModelsList) {
        this.advModelsList = advModelsList;
    }
}

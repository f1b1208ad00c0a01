/*
 * Generic holder for either one value of type S or a list of them. Nothing ties the two fields
 * together, so either, both or neither may be set.
 */
package social.aan.app.au.takhfifan.models;

import java.util.List;

public class Dynamic<S> {
    List<S> dataList;
    S dynamicData;

    public void setDynamicData(S dynamicData) {
        this.dynamicData = dynamicData;
    }

    public S getDynamicData() {
        return dynamicData;
    }

    public void setDataList(List<S> dataList) {
        this.dataList = dataList;
    }

    public List<S> getDataList() {
        return dataList;
    }
}

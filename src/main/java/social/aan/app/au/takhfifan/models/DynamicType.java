/*
 * Pairs a DynamicTypeEnum tag and a label with a raw Dynamic payload. Only the tag and the payload
 * have setters, so callers can build or fill an instance after parsing.
 */
package social.aan.app.au.takhfifan.models;

import com.google.gson.annotations.SerializedName;

import social.aan.app.au.takhfifan.models.enums.DynamicTypeEnum;

public class DynamicType {
    private DynamicTypeEnum dataType;
    private String label;
    /**
     * Bound to the JSON key skipGsonParsing, so Gson fills it only when that key is present;
     * otherwise data stays null until setData is called.
     */
    @SerializedName("skipGsonParsing")
    private Dynamic data;

    public DynamicTypeEnum getDataType() {
        return dataType;
    }

    public String getLabel() {
        return label;
    }

    public Dynamic getData() {
        return data;
    }

    public void setData(Dynamic data) {
        this.data = data;
    }

    public void setDataType(DynamicTypeEnum dataType) {
        this.dataType = dataType;
    }
}

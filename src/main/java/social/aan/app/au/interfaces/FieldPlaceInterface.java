package social.aan.app.au.interfaces;

import java.util.ArrayList;

import social.aan.app.au.model.FieldPlace;

public interface FieldPlaceInterface {
    void prioritySelected(FieldPlace selectedField, int selectedProvinceId, int selectedPriorityId,
                          int adapterPosition, int eraseCounter, ArrayList<FieldPlace> fieldPlaces);

    void confirmationErase(Boolean cancelOrOK, int eraseCounter);

    void erasePriority(FieldPlace selectedField, int adapterPosition);
}

package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The work shown by a work detail page. BrowseController sets the work a promoted story belongs
 * to, and the page observing it loads that work.
 */
public class WorkDetailViewModel extends ViewModel {

    private final MutableLiveData<Integer> selectedWorkId = new MutableLiveData<>();

    public MutableLiveData<Integer> getSelectedWorkId() {
        return selectedWorkId;
    }
}

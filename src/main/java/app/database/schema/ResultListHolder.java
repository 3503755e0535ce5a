/*
 * Holds one untyped LiveData, into which a ResultVo's list is posted.
 */
package app.database.schema;

import androidx.lifecycle.MutableLiveData;

/**
 * Target of WordCallbackHolder kind 10: the list a ResultVo carried is posted here.
 */
public final class ResultListHolder {
    public final MutableLiveData resultLiveData = new MutableLiveData();
}

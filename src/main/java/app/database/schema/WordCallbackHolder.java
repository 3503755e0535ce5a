package app.database.schema;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.room.RoomSQLiteQuery;

import com.google.gson.Gson;
import com.galbenix.read.dao.AppDatabase_Impl;
import com.galbenix.read.pojo.ResultVo;
import com.galbenix.read.pojo.UserVo;
import com.galbenix.read.repository.AppRepository;
import com.galbenix.read.repository.Dispatcher;

import app.network.ApiCallback;
import app.network.SessionManager;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A Retrofit callback chosen by kind, and (kind 0, target the database) the stardict lookup. Each
 * method casts target to the type its kind needs, so a holder must only be handed a target that
 * matches its kind, or the cast throws ClassCastException. onFailure and onResponse branch on kind.
 */
public final class WordCallbackHolder implements Callback {
   // selects which of the roles this instance serves
   public final int kind;
   public Object target;

   public WordCallbackHolder(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public void onFailure(Call call, Throwable error) {
      switch (this.kind) {
         case 10:
            Log.i("onFailure", String.valueOf(error.getMessage()));
            break;
         case 11:
            Log.e("onFailure", "loadUser");
            break;
         case 12:
            Log.e("onFailure", "delete");
            break;
         // Kinds 10 to 12 only log. Any other kind publishes null, so observers of the list see
         // the failure.
         default:
            ((AppRepository) this.target).listLiveData.setValue(null);
      }
   }

   @Override
   public void onResponse(Call call, Response response) {
      switch (this.kind) {
         case 10:
            ResultVo result = (ResultVo) response.body();
            if (result != null) {
               // A null body posts nothing.
               MutableLiveData liveData = ((ResultListHolder) this.target).resultLiveData;
               List list = (List) result.getData();
               liveData.postValue(list);
            }
            break;
         case 11:
            if (response.body() != null) {
               UserVo user = (UserVo) ((ResultVo) response.body()).getData();
               Dispatcher dispatcher = (Dispatcher) this.target;
               dispatcher.getClass();
               SessionManager session = SessionManager.getInstance(null);
               session.getClass();
               // The user is stored as JSON with a synchronous commit before observers and the
               // shared instance receive it.
               String json = new Gson().toJson(user);
               session.preferences.edit().putString("USER_JSON", json).commit();
               ((MutableLiveData) dispatcher.userLiveData).postValue(user);
               ApiCallback.getInstance().user = user;
            }
            break;
         case 12:
            // False when the server answered with an HTTP error status.
            ((MutableLiveData) this.target).postValue(response.isSuccessful());
            break;
         default:
            // Unsuccessful responses leave the list unchanged. A successful one is assumed to
            // carry a non-null body.
            if (response.isSuccessful()) {
               ((AppRepository) this.target).listLiveData.setValue((List) ((ResultVo) response.body()).getData());
            }
      }
   }

   public LiveData lookupWord(String word) {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM stardict WHERE word = ?", 1);
      // SQL NULL never equals anything, so a null word matches no row and the LiveData yields
      // null.
      if (word == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, word);
      }

      // Re-runs on every change to the stardict table. Task kind 3 takes the default branch, which
      // reads this holder's target as the database.
      return ((AppDatabase_Impl) this.target).getInvalidationTracker().createLiveData(new String[]{"stardict"}, false, new WordQueryTask(this, query, 3));
   }
}

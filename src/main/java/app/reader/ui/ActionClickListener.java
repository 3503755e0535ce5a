/*
 * Handles the favourite buttons and the redeem-code dialog, with the `type` passed at construction
 * choosing one of three branches on every click. Type 0 comes from FavoriteAudioAdapter and type 1
 * from ContentAdapter, and each casts `source`, `data` and `target` to that adapter, the bound
 * Audio and its row holder. Both favourite branches flip the icon and the Audio's flag at once,
 * then send the request. Any other type treats `source` as a UserFragment, `data` as the code
 * field and `target` as the dialog holding it.
 */
package app.reader.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import app.audioplay.RepositoryViewModel;
import app.reader.selection.WrittenLiveData;
import app.ui.ActionObserver;
import app.ui.UserFragment;

import com.galbenix.read.R;
import com.galbenix.read.pojo.Audio;
import com.galbenix.read.pojo.FavoriteReqVo;
import com.galbenix.read.repository.AudioIdPredicate;
import com.galbenix.read.repository.Dispatcher;
import com.galbenix.read.repository.MultiListener;
import com.galbenix.read.repository.PageLoadCallback;
import com.galbenix.read.repository.ReadRepository;
import com.galbenix.read.repository.TextDataCallback;

import java.util.List;

import api.ApiClient;
import api.ApiService;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; picks the branch in onClick and therefore what the three Object
     * fields must hold.
     */
    public final int type;
    public final Object source;
    public final Object data;
    public final Object target;

    public ActionClickListener(Object source, Object data, Object target, int type) {
        this.type = type;
        this.source = source;
        this.data = data;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0: {
                FavoriteAudioAdapter adapter = (FavoriteAudioAdapter) source;
                Audio audio = (Audio) data;
                // The old flag drives everything below: icon, new flag value and request type 3
                // when the audio was a favourite, 1 when it was not.
                boolean wasFavorite = audio.isFavorite();
                ((FavoriteAudioHolder) target).favButton.setImageResource(wasFavorite ? R.drawable.ic_favorite_off : R.drawable.ic_favorite_on);
                // Flipping the model as well as the icon keeps the next bind of this row in step
                // with the click.
                audio.setFavorite(!wasFavorite);
                String id = audio.getId();
                ReadRepository repo = adapter.viewModel.repository;
                FavoriteReqVo vo = new FavoriteReqVo();
                vo.setType(wasFavorite ? 3 : 1);
                vo.setObjectId(id);
                // The request goes through the ApiClient instance built from the repository's
                // context, not through `repo.api` as in type 1.
                ApiClient.getInstance(repo.context).favorite(vo).enqueue(new TextDataCallback(repo, 1));
                return;
            }
            case 1: {
                ContentAdapter adapter = (ContentAdapter) source;
                Audio audio = (Audio) data;
                boolean wasFavorite = audio.isFavorite();
                ((AudioCardHolder) target).favButton.setImageResource(wasFavorite ? R.drawable.ic_favorite_off : R.drawable.ic_favorite_on);
                audio.setFavorite(!wasFavorite);
                String categoryId = audio.getCategoryId();
                String audioId = audio.getId();
                // In card mode ContentAdapter's `words` field must hold a RepositoryViewModel, or
                // this cast fails.
                ReadRepository repo = ((RepositoryViewModel) adapter.words).repository;
                WrittenLiveData liveData = repo.favoriteAudioList;
                List currentList = (List) liveData.getValue();
                // The cached favorite list is edited only once it has loaded; the request is sent
                // either way.
                if (currentList != null) {
                    // Only removals are mirrored locally; a newly added favourite is not inserted
                    // into the cached list.
                    if (wasFavorite) {
                        currentList.removeIf(new AudioIdPredicate(audioId));
                        // The same list instance is posted back, so observers of the favourites
                        // LiveData are told of the removal.
                        liveData.postValue(currentList);
                    }
                }
                FavoriteReqVo vo = new FavoriteReqVo();
                vo.setType(wasFavorite ? 3 : 1);
                vo.setObjectId(audioId);
                // Unlike type 0, the callback also receives the audio's category id.
                repo.api.favorite(vo).enqueue(new PageLoadCallback(repo, categoryId, 1));
                return;
            }
            default: { 
                UserFragment fragment = (UserFragment) source;
                // Trimming first means a code of only spaces counts as empty.
                String code = ((EditText) data).getText().toString().trim();
                if (!code.isEmpty()) {
                    ((Dialog) target).dismiss();
                    Dispatcher repo = fragment.viewModel.repository;
                    repo.getClass();
                    MutableLiveData liveData = new MutableLiveData();
                    ((ApiService) repo.api).redeem(code)
                            .enqueue(new MultiListener(liveData, 13));
                    // Observing with the view lifecycle owner stops delivery once the fragment's
                    // view is destroyed; a fresh LiveData per click keeps earlier redeems from
                    // reaching this observer.
                    liveData.observe(fragment.getViewLifecycleOwner(),
                            new ActionObserver(fragment, liveData, 2));
                } else {
                    // The dialog stays open on empty input so the user can type a code; the toast
                    // uses the short duration.
                    Toast.makeText(fragment.getActivity(), "\u8bf7\u8f93\u5165\u5151\u6362\u7801", 0).show();
                }
            }
        }
    }
}

/*
 * Shows how many words and phrases are unrecognized or recognized, and opens the matching list
 * when a row is tapped. The four live counts come from the application's WordDao. Each
 * countWordsByStatus query feeds a WordCountObserver whose kind picks the counter. Each row gets a
 * WordListClickListener with the same 0–3 numbering.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.galbenix.read.ReadApplication;
import com.galbenix.read.databinding.FragmentWordBinding;

import app.database.schema.WordDao;

import pay.PayViewModel;

public class WordFragment extends Fragment {

    public FragmentWordBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = FragmentWordBinding.inflate(inflater, container, false);
        WordDao wordDao = ReadApplication.instance.getWordDao();
        // The argument pairs (0,0), (1,0), (0,1) and (1,1) are the status and type values that
        // WordListClickListener puts in its intent for actions 0–3. The observers are tied to the
        // view lifecycle and stop with the view.
        wordDao.countWordsByStatus(0, 0).observe(getViewLifecycleOwner(), new WordCountObserver(this, 0));
        wordDao.countWordsByStatus(1, 0).observe(getViewLifecycleOwner(), new WordCountObserver(this, 1));
        wordDao.countWordsByStatus(0, 1).observe(getViewLifecycleOwner(), new WordCountObserver(this, 2));
        wordDao.countWordsByStatus(1, 1).observe(getViewLifecycleOwner(), new WordCountObserver(this, 3));
        this.binding.unrecognizeWordItem.setOnClickListener(new WordListClickListener(0));
        this.binding.recognizeWordItem.setOnClickListener(new WordListClickListener(1));
        this.binding.unrecognizePhraseItem.setOnClickListener(new WordListClickListener(2));
        this.binding.recognizeParaseItem.setOnClickListener(new WordListClickListener(3));
        this.binding.howToLearn.setOnClickListener(new PayViewModel(this, 9));
        return this.binding.getRoot();
    }

}

package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.tornevo.core.model.PDFNotesDynamicDataModel;
import com.tornevo.core.model.PDFNotesDynamicListResponseModel;
import com.tornevo.core.model.PDFNotesDynamicResponseModel;
import com.tornevo.core.model.StudyMaterialUniqueCategoryResponse;

import java.util.ArrayList;
import java.util.List;

import app.network.ApiClient;
import app.network.ApiService;
import app.view.callback.NotesCategoryView;
import app.view.callback.StudyMaterialView;
import retrofit2.Call;
import retrofit2.Response;

/**
 * The categories of the PDF notes (kept for the home screen to draw before its fetch answers),
 * or those of the study material. A refused request answers onNotesMessage with the reason.
 */
public class PDFNotesDynamicViewModel extends AndroidViewModel {

    static final String PDF_NOTES_LIST = "PDF_NOTES_DYNAMIC_LIST";

    public PDFNotesDynamicViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The study material categories (onCategoriesLoaded) and, unless studyMaterialOnly, the PDF notes
     * categories too (onNotesLoaded): the rows home draws both into one row, whichever answers last.
     */
    public void getPDFNotesDynamic(NotesCategoryView view, boolean studyMaterialOnly) {
        if (!ViewCall.begin(getApplication(), view)) return;
        api().getStudyMaterialCategories().enqueue(new NotesCall<StudyMaterialUniqueCategoryResponse>(view) {
            @Override
            void onData(StudyMaterialUniqueCategoryResponse body) {
                view.onCategoriesLoaded(CourseStore.orEmpty(body.getData()));
            }

            @Override
            void onNothing() {
                view.onCategoriesLoaded(new ArrayList<>());
            }
        });
        if (studyMaterialOnly) return;
        api().getNotes2Categories().enqueue(new NotesCall<PDFNotesDynamicResponseModel>(view) {
            @Override
            void onData(PDFNotesDynamicResponseModel body) {
                List<PDFNotesDynamicDataModel> notes = CourseStore.orEmpty(body.getData());
                CourseStore.put(getApplication(), PDF_NOTES_LIST, notes);
                view.onNotesLoaded(notes);
            }

            @Override
            void onNothing() {
                view.onNotesLoaded(new ArrayList<>());
            }
        });
    }

    /** The first page of the PDF notes of one category (onPdfNotesLoaded; none: an empty list). */
    public void getNotes2List(StudyMaterialView view, String categoryId) {
        if (!ViewCall.begin(getApplication(), view)) return;
        api().getNotes2List(0, categoryId).enqueue(new ViewCall<PDFNotesDynamicListResponseModel>(getApplication(), view) {
            @Override
            void onData(PDFNotesDynamicListResponseModel body) {
                view.onPdfNotesLoaded(CourseStore.orEmpty(body.getData()));
            }

            @Override
            void onNothing() {
                view.onPdfNotesLoaded(new ArrayList<>());
            }
        });
    }

    /** The PDF notes categories of the last answer. */
    public List<PDFNotesDynamicDataModel> getAllPDFNotesDynamicList() {
        return CourseStore.list(getApplication(), PDF_NOTES_LIST, PDFNotesDynamicDataModel.class);
    }

    /** A refused request answers onNotesMessage with the server's reason. */
    private abstract class NotesCall<T> extends ViewCall<T> {
        private final NotesCategoryView view;

        NotesCall(NotesCategoryView view) {
            super(getApplication(), view);
            this.view = view;
        }

        @Override
        void onError(String message) {
            view.onNotesMessage(message);
        }
    }

    private ApiService api() {
        return ApiClient.getInstance(getApplication()).getApi();
    }
}

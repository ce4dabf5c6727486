package com.cyvebex.peamall.plan.fourth;

/**
 * One note category. The category named 全部 stands for all notes.
 */
public class NoteSort {
    /**
     * A boxed Long, so unlike NotesInfo.sid this id can be null.
     */
    private Long id;
    private String type;//分类名

    public NoteSort(Long id, String type) {
        this.id = id;
        this.type = type;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}

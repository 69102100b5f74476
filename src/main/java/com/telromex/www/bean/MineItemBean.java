package com.telromex.www.bean;

/**
 * A menu row of the "my" tab, built in code. id picks the screen a tap opens; icon is a drawable
 * id; label is the text at the row's end, drawn in labelColor (a "#RRGGBB" string); hasBottom
 * leaves a gap under the row.
 */
public class MineItemBean {

    private int id;
    public int icon;
    public String name;
    public String label;
    public String labelColor;
    private boolean hasBottom;

    public MineItemBean(int id, int icon, String name) {
        this(id, icon, name, "", "");
    }

    public MineItemBean(int id, int icon, String name, String label, String labelColor) {
        this(id, icon, name, label, labelColor, false);
    }

    public MineItemBean(int id, int icon, String name, String label, String labelColor, boolean hasBottom) {
        this.id = id;
        this.icon = icon;
        this.name = name;
        this.label = label;
        this.labelColor = labelColor;
        this.hasBottom = hasBottom;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isHasBottom() {
        return hasBottom;
    }

    public void setHasBottom(boolean hasBottom) {
        this.hasBottom = hasBottom;
    }
}

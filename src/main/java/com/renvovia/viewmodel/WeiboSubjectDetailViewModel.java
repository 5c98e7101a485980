/*
 * Holds a list of WeiboLayerListPartModel records in Layers. Each layer is described by its SN,
 * title, link, note, text note and image URL, plus styling values: a text color string and three
 * ints. Every value is a public field with a getter and setter over the same storage. Each layer
 * is constructed with the enclosing detail model, which it keeps in a final field.
 */
package com.renvovia.viewmodel;

import java.util.List;

public class WeiboSubjectDetailViewModel {
    /**
     * Null until set; setLayers keeps the caller's list, not a copy.
     */
    public List<WeiboSubjectDetailViewModel.WeiboLayerListPartModel> Layers;

    public List<WeiboSubjectDetailViewModel.WeiboLayerListPartModel> getLayers() {
        return Layers;
    }

    public void setLayers(List<WeiboSubjectDetailViewModel.WeiboLayerListPartModel> layers) {
        Layers = layers;
    }

    public static class WeiboLayerListPartModel {
        public int LayerSN;
        public String Note;
        public String TextNote;

        /**
         * These two accessor pairs sit between the field declarations, and ImageUrl is declared
         * further down; Java permits this because members can be referenced before their textual
         * declaration.
         */
        public String getTextNote() {
            return TextNote;
        }

        public void setTextNote(String textNote) {
            TextNote = textNote;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String imageUrl) {
            ImageUrl = imageUrl;
        }

        public String ImageUrl;
        public String LayerLink;
        public String LayerTitle;
        /**
         * TextColor is stored as an unparsed String, so whatever format the caller supplies is
         * kept.
         */
        public String TextColor;
        /**
         * TextHigh, TextType and TextWeigh are plain ints with no range check; unset, they read 0.
         */
        public int TextHigh;
        public int TextType;
        public int TextWeigh;
        /**
         * Final and set only in the constructor, so a layer stays bound to the detail model it was
         * made with.
         */
        final WeiboSubjectDetailViewModel owner;

        /**
         * The only constructor, so there is no no-argument form; the owner argument isn't checked
         * for null.
         */
        public WeiboLayerListPartModel(WeiboSubjectDetailViewModel dtowner) {
            owner = dtowner;

        }

        public int getLayerSN() {
            return this.LayerSN;
        }

        public String getNote() {
            return this.Note;
        }

        public String getLayerLink() {
            return this.LayerLink;
        }

        public String getLayerTitle() {
            return this.LayerTitle;
        }

        public String getTextColor() {
            return this.TextColor;
        }

        public int getTextHigh() {
            return this.TextHigh;
        }

        public int getTextType() {
            return this.TextType;
        }

        public int getTextWeigh() {
            return this.TextWeigh;
        }

        public void setLayerSN(int layerSN) {
            this.LayerSN = layerSN;
        }

        public void setNote(String note) {
            this.Note = note;
        }

        public void setLayerLink(String layerLink) {
            this.LayerLink = layerLink;
        }

        public void setLayerTitle(String layerTitle) {
            this.LayerTitle = layerTitle;
        }

        public void setTextColor(String textColor) {
            this.TextColor = textColor;
        }

        public void setTextHigh(int textHigh) {
            this.TextHigh = textHigh;
        }

        public void setTextType(int textType) {
            this.TextType = textType;
        }

        public void setTextWeigh(int textWeigh) {
            this.TextWeigh = textWeigh;
        }
    }
}

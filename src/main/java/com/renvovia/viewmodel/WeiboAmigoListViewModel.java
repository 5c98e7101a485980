/*
 * Holds a list of WeiboAmigoDetailPartModel records in the public Amigos field. Each record is a
 * flat set of public fields, and each field has a getter and setter that read the same storage, so
 * a value written one way is seen the other way. Each record is built with a reference to its
 * enclosing list model and keeps it.
 */
package com.renvovia.viewmodel;

import java.util.List;

public class WeiboAmigoListViewModel {
    /**
     * Null until setAmigos or a direct assignment fills it.
     */
    public List<WeiboAmigoListViewModel.WeiboAmigoDetailPartModel> Amigos;

    public List<WeiboAmigoListViewModel.WeiboAmigoDetailPartModel> getAmigos() {
        return Amigos;
    }

    public void setAmigos(List<WeiboAmigoListViewModel.WeiboAmigoDetailPartModel> amigos) {
        // Stores the caller's list reference itself, not a copy, so later changes to that list
        // show through getAmigos.
        Amigos = amigos;
    }

    /**
     * Static nested, so the enclosing list model has to be passed in explicitly rather than
     * captured as an outer instance.
     */
    public static class WeiboAmigoDetailPartModel {
        public int AccountSN;
        public String ImageUrl;
        public String AliasName;
        /**
         * IsCrossed and AccountType are plain ints with no range check; unset, they read 0.
         */
        public int IsCrossed;
        public int AccountType;
        public String Note;
        final WeiboAmigoListViewModel owner;

        /**
         * Declaring this constructor removes the implicit no-argument one, so every creator must
         * pass a WeiboAmigoListViewModel; nothing here rejects null.
         */
        public WeiboAmigoDetailPartModel(WeiboAmigoListViewModel dtowner) {
            owner = dtowner;
        
        }

        public int getAccountSN() {
            return this.AccountSN;
        }

        public int getAccountType() {
            return this.AccountType;
        }

        public String getAliasName() {
            return this.AliasName;
        }

        public String getImageUrl() {
            return this.ImageUrl;
        }

        public int getIsCrossed() {
            return this.IsCrossed;
        }

        public String getNote() {
            return this.Note;
        }

        public void setAccountSN(int accountSN) {
            this.AccountSN = accountSN;
        }

        public void setAccountType(int accountType) {
            this.AccountType = accountType;
        }

        public void setAliasName(String aliasName) {
            this.AliasName = aliasName;
        }

        public void setImageUrl(String imageUrl) {
            this.ImageUrl = imageUrl;
        }

        public void setIsCrossed(int isCrossed) {
            this.IsCrossed = isCrossed;
        }

        public void setNote(String note) {
            this.Note = note;
        }
    }
}

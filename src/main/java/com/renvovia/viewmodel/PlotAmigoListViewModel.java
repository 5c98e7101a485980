/*
 * Holds the Amigos list for a plot view. Each PlotAmigoPartModel carries account identifiers, a
 * role, an image URL, an alias and notes. Each item is constructed with the PlotAmigoListViewModel
 * it belongs to and keeps it in a final field. Getters and setters read and overwrite fields
 * directly.
 */
package com.renvovia.viewmodel;

import java.util.List;

/**
 * 剧情好友ViewModel
 */
public class PlotAmigoListViewModel {
    public List<PlotAmigoListViewModel.PlotAmigoPartModel> Amigos;

    public List<PlotAmigoListViewModel.PlotAmigoPartModel> getAmigos() {
        return Amigos;
    }

    public void setAmigos(List<PlotAmigoListViewModel.PlotAmigoPartModel> amigos) {
        Amigos = amigos;
    }

    public static class PlotAmigoPartModel {
        /**
         * AccountSN, AccountType and RoleType are ints that default to 0, so an unset value cannot
         * be told apart from an explicit 0.
         */
        public int AccountSN;
        public int AccountType;
        public String Note;
        public int RoleType;
        public String ImageUrl;
        public String AliasName;
        /**
         * 剧情寄语
         */
        public String SignNote;

        /**
         * Fixed when the item is built; there is no setter for it.
         */
        final PlotAmigoListViewModel owner;

        public PlotAmigoPartModel(PlotAmigoListViewModel model) {
            owner = model;
        }

        public int getAccountSN() {
            return AccountSN;
        }

        public void setAccountSN(int accountSN) {
            AccountSN = accountSN;
        }

        public int getAccountType() {
            return AccountType;
        }

        public void setAccountType(int accountType) {
            AccountType = accountType;
        }

        public String getNote() {
            return Note;
        }

        public void setNote(String note) {
            Note = note;
        }

        public int getRoleType() {
            return RoleType;
        }

        public void setRoleType(int roleType) {
            RoleType = roleType;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String imageUrl) {
            ImageUrl = imageUrl;
        }

        public String getAliasName() {
            return AliasName;
        }

        public void setAliasName(String aliasName) {
            AliasName = aliasName;
        }

        public String getSignNote() {
            return SignNote;
        }

        public void setSignNote(String signNote) {
            SignNote = signNote;
        }
    }
}

/*
 * Serializable container for a list of account entries, each holding account number and type,
 * alias, note, avatar URL and a crossed flag. The list and every entry can be changed through
 * public fields as well as accessors. Entries are a non-static inner class, so each one is created
 * from an enclosing list model and keeps a hidden reference to it; serializing an entry therefore
 * also writes that outer object.
 */
package com.renvovia.viewmodel;

import java.io.Serializable;
import java.util.List;

public class AmigoAmigoListViewModel implements Serializable {

    public List<AmigoAmigoDetailPartModel> Amigos;

    /**
     * Returns the stored list itself, so changes made to it show in this model.
     */
    public List<AmigoAmigoDetailPartModel> getAmigos() {
        return Amigos;
    }

    public void setAmigos(List<AmigoAmigoDetailPartModel> amigos) {
        Amigos = amigos;
    }

    public class AmigoAmigoDetailPartModel implements Serializable {

        //账户序号(UserSN、CompSN、InsizeSN)
        public int AccountSN;
        //账户类型  1 买家   2 商家   3 设计人
        public int AccountType;
        //别名(可以是昵称，商家用户名，服务人员姓名)
        public String AliasName;
        //备注的概括
        public String Note;
        //头像的露头
        public String ImageUrl;
        /**
         * Stored and returned as given; the code gives no meaning to its values.
         */
        public int IsCrossed;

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

        public String getAliasName() {
            return AliasName;
        }

        public void setAliasName(String aliasName) {
            AliasName = aliasName;
        }

        public String getNote() {
            return Note;
        }

        public void setNote(String note) {
            Note = note;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String imageUrl) {
            ImageUrl = imageUrl;
        }

        public int getIsCrossed() {
            return IsCrossed;
        }

        public void setIsCrossed(int isCrossed) {
            this.IsCrossed = isCrossed;
        }
    }
}

/*
 * Serializable holder for a list of club id strings and a list of ItemListRakuten results. It can
 * join the ids into one URL-encoded value.
 */
package com.nordatra.golf.object;

import java.io.Serializable;
import java.util.ArrayList;

public class ObjectGoraCubIds implements Serializable{
    ArrayList<String> gora_club_ids = new ArrayList<>();
    /**
     * Java serialization of this object also needs ItemListRakuten to be serializable, or it
     * throws NotSerializableException.
     */
    ArrayList<ItemListRakuten> itemListRakutens = new ArrayList<>();

    public ObjectGoraCubIds(ArrayList<String> gora_club_ids) {
        this.gora_club_ids = gora_club_ids;
    }

    public ArrayList<ItemListRakuten> getItemListRakutens() {
        return itemListRakutens;
    }

    /**
     * Keeps the caller's list reference.
     */
    public void setItemListRakutens(ArrayList<ItemListRakuten> itemListRakutens) {
        this.itemListRakutens = new ArrayList<>();
        this.itemListRakutens = itemListRakutens;
    }

    public ArrayList<String> getGora_club_ids() {
        return gora_club_ids;
    }

    public int getCount() {
        return gora_club_ids.size();
    }

    public String getItem(int position){
        return gora_club_ids.get(position);
    }

    public void setGora_club_ids(ArrayList<String> gora_club_ids) {
        this.gora_club_ids = gora_club_ids;
    }

    /**
     * Joins the ids with %2C, the URL-encoded comma; for example ["12","34","56"] gives
     * "12%2C34%2C56". An empty list gives "", and a single id is returned with no separator.
     */
    public String getStringID(){
        String stringID = "";
        for (int i = 0; i < getGora_club_ids().size(); i++){
            String s = getGora_club_ids().get(i);

            if (i == getGora_club_ids().size() - 1)
                stringID += s;
            else
                stringID += s + "%2C";
        }
        return stringID;
    }
}

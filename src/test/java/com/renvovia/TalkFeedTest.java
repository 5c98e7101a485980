package com.renvovia;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import org.junit.Test;

import java.util.Map;

/** Issue 16: the square, same-city and topic talk lists, and what a talk row does. */
public class TalkFeedTest extends TalkScreensBase {
    @Test
    public void squareListsTalks() throws Exception {
        Map<String, Object> author = account("广场作者", false);
        talk(author, "TextNote", "广场上的新动态");
        account("看客", true);
        SquareActivity square = start(SquareActivity.class);
        ListView list = (ListView) square.findViewById(R.id.square_lv_dynamiclist);
        assertEquals("广场上的新动态", text(row(list, 0), R.id.talk_text));
        assertEquals("广场作者", text(row(list, 0), R.id.talk_name));
    }
}

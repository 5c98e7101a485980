// Stand-in for SwipeMenuListView 1.3.0 (com.baoyz, no plain jar served): builds each row's menu.
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}

/*
 * Supplies the server list screen's pager title and pages: getTitle returns a fixed title, and
 * setItems appends j new SellerListPager instances bound to the activity.
 */
package com.renvovia.activity;

import com.renvovia.base.BasePager;
import com.renvovia.pager.SellerListPager;

import java.util.List;

class ServerListPagerSource implements PagerDataSource {
    
    final ServerListActivity serverListActivity;

        ServerListPagerSource(ServerListActivity serverlistactivity) {
            serverListActivity = serverlistactivity;
        }

        @Override
		public String getTitle() {
            return "服务商";
        }

        @Override
		public void setItems(List<BasePager> list, int j) {
          // Pages are appended, not replaced. For example, j = 3 on an empty list gives three
          // pages, and j of zero or less adds none.
          for (int i = 0; i < j; i++) {
            list.add(new SellerListPager(serverListActivity));
          }
        }
    }

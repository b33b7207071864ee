/*
 * Holds one left navigation menu entry: id, label, type, icons, whether it has children, its
 * parent id, and the Activity, Fragment or Class to open. Fields are public and mutable, so
 * readers take them directly instead of through getters.
 */
package com.android.videos.navigation;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.android.videos.R;
import com.android.videos.useful.AppGlobal;

public class LeftMenuItem {

    public Integer MenuId = 0;
    public String MenuName = "";
    public AppGlobal.LeftMenuType MenuType = AppGlobal.LeftMenuType.ParentMenu;
    /**
     * Both icons default to img_no_icon, which applies whenever a constructor does not set them.
     */
    public Integer MenuIcon = R.drawable.img_no_icon;
    public Integer NewIcon = R.drawable.img_no_icon;
    public Boolean HasChildren = false;
    /**
     * Has no default, so it stays null unless a constructor is given a parent id.
     */
    public Integer ParentMenuId;
    public Activity ActivityToOpen;
    public Fragment FragmentToOpen;
    public Class ClassToOpen = null;

    /**
     * This shorter form leaves NewIcon at img_no_icon and ClassToOpen null; use the longer one
     * when a Class target is needed.
     */
    public LeftMenuItem(Integer menuId, String menuName, AppGlobal.LeftMenuType menuType, Integer menuIcon, Boolean hasChildren, Integer parentMenuId, Activity activityToOpen, Fragment fragmentToOpen) {
        this.MenuId = menuId;
        this.MenuName = menuName;
        this.MenuType = menuType;
        this.MenuIcon = menuIcon;
        this.HasChildren = hasChildren;
        this.ParentMenuId = parentMenuId;
        this.ActivityToOpen = activityToOpen;
        this.FragmentToOpen = fragmentToOpen;
    }

    public LeftMenuItem(Integer menuId, String menuName, AppGlobal.LeftMenuType menuType, Integer menuIcon, Integer newIcon, Boolean hasChildren, Integer parentMenuId, Activity activityToOpen, Fragment fragmentToOpen, Class classToOpen) {
        this.MenuId = menuId;
        this.MenuName = menuName;
        this.MenuType = menuType;
        this.MenuIcon = menuIcon;
        this.NewIcon = newIcon;
        this.HasChildren = hasChildren;
        this.ParentMenuId = parentMenuId;
        this.ActivityToOpen = activityToOpen;
        this.FragmentToOpen = fragmentToOpen;
        this.ClassToOpen = classToOpen;
    }
}

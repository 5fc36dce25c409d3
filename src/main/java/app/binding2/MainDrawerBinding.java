/*
 * Abstract drawer binding that exposes the navigation view, the drawer layout and the included
 * main screen binding; MainActivityBinding fills them from its binding slots.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public abstract class MainDrawerBinding extends ViewDataBinding {
    public final NavigationView navigationView;
    public final OrderFilterBinding mainScreen;
    public final DrawerLayout drawerLayout;

    public MainDrawerBinding(Object _bindingComponent, View _root, NavigationView navigationView, OrderFilterBinding mainScreen, DrawerLayout drawerLayout) {
        // One local field slot is reserved, used for the included main screen binding as field 0.
        super(_bindingComponent, _root, 1);
        this.navigationView = navigationView;
        this.mainScreen = mainScreen;
        this.drawerLayout = drawerLayout;
    }
}

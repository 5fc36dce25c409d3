/*
 * Supplies native-library loading through SoLoader: the factory hands each caller a new
 * RelinkLibraryLoader bound to the stored context, and each loadLibrary call initializes SoLoader
 * before loading the named library.
 */
package com.talrevia.mapsdk.loader;

import android.content.Context;

import com.facebook.soloader.SoLoader;
import com.talrevia.mapsdk.LibraryLoader;
import com.talrevia.mapsdk.LibraryLoaderFactory;
import com.talrevia.mapsdk.log.Logger;

import java.io.IOException;

/**
 * 라이브러리 로더 팩토리를 구현함
 * 현재는 라이브러리 로딩에 SoLoader 사용
 */
public class SoLoaderFactory implements LibraryLoaderFactory {

  private Context context;

  public SoLoaderFactory(Context context) {
    this.context = context;
  }

  @Override
  public LibraryLoader createLibraryLoader() {
    return new RelinkLibraryLoader(context);
  }

  public static class RelinkLibraryLoader extends LibraryLoader {

    private Context context;

    public RelinkLibraryLoader(Context context) {
      this.context = context;
    }

    @Override
    public void loadLibrary(String name) {
      try {
        try {
          SoLoader.init(context, 0);
        } catch (IOException e) {
          // Wrapping the checked exception lets the outer catch handle init failures the same way
          // as load failures.
          throw new RuntimeException(e);
        }
        SoLoader.loadLibrary(name);
      } catch (Exception e) {
        // Failures are only logged, and loadLibrary returns normally.
        Logger.e("SoLibraryLoader", "Couldn't load so file with relinker, application context missing");
      }
    }
  }
}

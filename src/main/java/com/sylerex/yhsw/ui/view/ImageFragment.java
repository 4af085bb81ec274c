/*
 * Displays one zoomable image loaded with Glide. newInstance packs the path, cookie and cache flag
 * into the fragment arguments, so they survive when the pager's state adapter recreates the
 * fragment. onCreate unpacks the arguments. onCreateView then picks one of four load variants,
 * depending on the cache flag and on whether a cookie is present, and makes a tap on the photo
 * close the hosting activity.
 */
package com.sylerex.yhsw.ui.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.sylerex.yhsw.R;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ImageFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ImageFragment extends Fragment
{
    private static final String IMAGE_URL = "image";
    private static final String IMAGE_COOKIE = "cookie";
    private static final String IMAGE_CACHE = "cache";
    PhotoView image;
    private String imageUrl;
    private String cookie;
    private Boolean cache;

    /**
     * The values travel in arguments rather than fields because the framework recreates fragments
     * with the no-argument constructor and restores only the bundle.
     */
    public static ImageFragment newInstance(String path,String cookie,Boolean cache) {
        ImageFragment fragment = new ImageFragment();
        Bundle args = new Bundle();
        args.putString(IMAGE_URL, path);
        args.putString(IMAGE_COOKIE, cookie);
        args.putBoolean(IMAGE_CACHE,cache);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            imageUrl = getArguments().getString(IMAGE_URL);
            cookie = getArguments().getString(IMAGE_COOKIE);
            // Caching defaults to on when the key is absent from the bundle.
            cache=getArguments().getBoolean(IMAGE_CACHE,true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_image, container, false);
        image = view.findViewById(R.id.image);
        // With caching on, Glide's default memory and disk caches apply; with it off, both are
        // bypassed, so each display fetches the image again.
        if (cache){
            // A null or empty cookie falls through to a plain URL load; otherwise GlideUrl sends
            // the cookie as a Cookie request header with the image request.
            if (cookie!=null&&!cookie.equals("")){
                GlideUrl glideUrl = new GlideUrl(imageUrl, new LazyHeaders.Builder()
                        .addHeader("Cookie", cookie)
                        .build());
                Glide
                        .with(ImageFragment.this)
                        .load(glideUrl)
                        .into(image);
            }else{
                Glide
                        .with(ImageFragment.this)
                        .load(imageUrl)
                        .into(image);
            }
        }else{
            // Same cookie test as above, here combined with skipMemoryCache and
            // DiskCacheStrategy.NONE so nothing is read from or written to either cache.
            if (cookie!=null&&!cookie.equals("")){
                GlideUrl glideUrl = new GlideUrl(imageUrl, new LazyHeaders.Builder()
                        .addHeader("Cookie", cookie)
                        .build());
                Glide
                        .with(ImageFragment.this)
                        .load(glideUrl)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(image);
            }else{
                Glide
                        .with(ImageFragment.this)
                        .load(imageUrl)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(image);
            }
        }
        // PhotoView handles pinch and pan itself, and a single tap on the image ends the whole
        // gallery activity, not just this page.
        image.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                getActivity().finish();
            }
        });
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}

/*
 * Generic RecyclerView adapter. Each row is inflated from mLayoutId and bound through the static
 * bind(View) of the second type argument, which is found by reflection once and cached. Subclasses
 * fill rows in convert, which receives the holder, the typed binding and that position's item.
 * setData copies the given list, while the constructor and addData keep and extend the caller's
 * list, and every change triggers a full notifyDataSetChanged.
 */
package com.zennedor.library.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 通用 RecyclerView 适配器，item 的 ViewBinding 由泛型参数 B 反射创建
 */
public abstract class CommonRecyclerAdapter<T, B extends ViewBinding> extends RecyclerView.Adapter<CommonRecyclerHolder> {

    protected Context mContext;
    protected List<T> mData;
    protected int mLayoutId;
    private Method bindMethod;

    public CommonRecyclerAdapter(Context context, int layoutId) {
        this(context, null, layoutId);
    }

    public CommonRecyclerAdapter(Context context, List<T> data, int layoutId) {
        this.mContext = context;
        // A null list becomes an empty ArrayList so mData is never null; a non-null list is kept
        // by reference, so outside edits appear after the next notify.
        this.mData = data == null ? new ArrayList<T>() : data;
        this.mLayoutId = layoutId;
    }

    @NonNull
    @Override
    public CommonRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent with attach false gives the row correct layout params while
        // RecyclerView does the attaching.
        View view = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        // The binding comes from bind on the inflated view, so mLayoutId and B must describe the
        // same layout; otherwise bind throws for missing views.
        return new CommonRecyclerHolder(mContext, view, createBinding(view));
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull CommonRecyclerHolder holder, int position) {
        // Stored before convert, so click listeners set there capture this row's index; a full
        // notify rebinds rows and refreshes it.
        holder.setListPosition(position);
        // The cast is unchecked, and the binding is null when no binding class was found, in which
        // case convert receives null.
        convert(holder, (B) holder.getBinding(), mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public List<T> getData() {
        return mData;
    }

    /**
     * 替换数据
     */
    public void setData(List<T> data) {
        // Copies the list, so later changes to the caller's list do not reach the adapter; null
        // clears the list.
        mData = data == null ? new ArrayList<T>() : new ArrayList<T>(data);
        notifyDataSetChanged();
    }

    /**
     * 追加数据（分页）
     */
    public void addData(List<T> data) {
        // Null or empty input changes nothing and sends no notify.
        if (data == null || data.isEmpty()) {
            return;
        }
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void removeData(int position) {
        // Out-of-range positions are ignored; after a removal, the full notify rebinds later rows
        // with their shifted positions.
        if (position < 0 || position >= mData.size()) {
            return;
        }
        mData.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Runs on every bind, including recycled holders, so it must set every view state it changes.
     */
    public abstract void convert(CommonRecyclerHolder holder, B viewBinding, T t);

    /**
     * 调用 B.bind(View)
     */
    private B createBinding(View view) {
        try {
            // After the first lookup the Method is cached in this adapter. When no binding class
            // exists nothing is cached, so the search repeats for each new holder and returns
            // null.
            if (bindMethod == null) {
                Class<?> bindingClass = findBindingClass();
                if (bindingClass == null) {
                    return null;
                }
                // getMethod finds the public static bind(View) of generated bindings; if it is
                // missing, the NoSuchMethodException is wrapped below.
                bindMethod = bindingClass.getMethod("bind", View.class);
            }
            @SuppressWarnings("unchecked")
            B binding = (B) bindMethod.invoke(null, view);
            return binding;
        } catch (java.lang.reflect.InvocationTargetException e) {
            // Unwraps exceptions thrown inside bind so that a runtime error such as a missing view
            // surfaces as itself; checked causes are wrapped in IllegalStateException.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            // Lookup and access failures become unchecked IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Walks up from the runtime class to the level that extends CommonRecyclerAdapter directly and
     * takes that level's second type argument. For GoodsAdapter extends
     * CommonRecyclerAdapter<GoodsBean, ItemGoodsBinding>, the first step returns ItemGoodsBinding.
     */
    private Class<?> findBindingClass() {
        Class<?> cls = getClass();
        while (cls != null && cls != CommonRecyclerAdapter.class) {
            Type type = cls.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                ParameterizedType pt = (ParameterizedType) type;
                if (pt.getRawType() == CommonRecyclerAdapter.class) {
                    // Index 1 is B; index 0 is the item type T.
                    Type arg = pt.getActualTypeArguments()[1];
                    if (arg instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) arg)) {
                        return (Class<?>) arg;
                    }
                    // If B at this level is a type variable or not a ViewBinding, the search stops
                    // with null rather than continuing.
                    return null;
                }
            }
            cls = cls.getSuperclass();
        }
        // Also reached for a raw subclass, whose walk ends at CommonRecyclerAdapter without
        // finding a parameterized superclass.
        return null;
    }
}

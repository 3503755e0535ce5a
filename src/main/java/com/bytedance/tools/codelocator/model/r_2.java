/*
 * Holds one node of a tree of serializable records, with Gson writing each field under a short key
 * and children kept as a list of the same type. Almost every method is a one-line setter, and only
 * e0 and W have getters. Equality and hashing look only at U, which E(...) sets after passing the
 * text through w_2.u. a(...) searches the tree rooted here for the first node whose U equals a
 * given string.
 */
package com.bytedance.tools.codelocator.model;

import androidx.activity.w_2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class r_2 implements Serializable {

    /**
     * Child nodes, replaced wholesale by i(...) and walked in list order by a(...); a null list
     * counts as no children.
     */
    @SerializedName("a")
    private List<r_2> f;

    /**
     * Starts at 0 until l0(...) stores a value.
     */
    @SerializedName("aa")
    private int P = 0;

    @SerializedName("ab")
    private char Q;

    @SerializedName("ac")
    private String R;

    @SerializedName("ad")
    private int S;

    @SerializedName("ae")
    private float T;

    /**
     * The only field that equals and hashCode compare, and the one a(...) matches against; two
     * nodes with the same U are equal whatever their other fields hold.
     */
    @SerializedName("af")
    private String U;

    @SerializedName("ag")
    private String V;

    /**
     * Read by c() and written by k(...).
     */
    @SerializedName("ah")
    private String W;

    @SerializedName("ai")
    private String X;

    @SerializedName("aj")
    private String Y;

    @SerializedName("ak")
    private String Z;

    @SerializedName("al")
    private String a0;

    @SerializedName("am")
    private int b0;

    @SerializedName("an")
    private String c0;

    @SerializedName("ao")
    private String d0;

    /**
     * Read by b() and written by f(...).
     */
    @SerializedName("ap")
    private String e0;

    @SerializedName("aq")
    private String f0;

    @SerializedName("ar")
    private String g0;

    @SerializedName("as")
    private String h0;

    @SerializedName("at")
    private float i0;

    @SerializedName("au")
    private float j0;

    @SerializedName("av")
    private int k0;

    @SerializedName("aw")
    private int l0;

    /**
     * Defaults to "001"; no method here changes it, so only deserialization can replace it.
     */
    @SerializedName("ax")
    private String m0 = "001";

    /**
     * n0 and o0 below both start null, and no method here assigns either one.
     */
    @SerializedName("ay")
    private f_2 n0 = null;

    @SerializedName("az")
    private String o0 = null;

    @SerializedName("b0")
    private List<c_2> p0;

    /**
     * q0, r0 and s0 start at 0 and are written by U(...), V(...) and W(...) respectively.
     */
    @SerializedName("b1")
    private float q0 = 0;

    @SerializedName("b2")
    private float r0 = 0;

    @SerializedName("b3")
    private float s0 = 0;

    @SerializedName("b4")
    private String t0;

    @SerializedName("df")
    private float u0;

    @SerializedName("dg")
    private float v0;

    @SerializedName("a9")
    private boolean O;

    @SerializedName("a8")
    private int N;

    @SerializedName("a7")
    private boolean M;

    @SerializedName("a6")
    private boolean L;

    @SerializedName("a5")
    private boolean K;

    @SerializedName("a4")
    private boolean J;

    @SerializedName("a3")
    private boolean I;

    @SerializedName("a2")
    private boolean H;

    @SerializedName("a1")
    private boolean G;

    @SerializedName("a0")
    private int F;

    @SerializedName("z")
    private int E;

    @SerializedName("y")
    private int D;

    @SerializedName("x")
    private int C;

    @SerializedName("w")
    private int B;

    @SerializedName("t")
    private int y;

    @SerializedName("v")
    private int A;

    @SerializedName("u")
    private int z;

    @SerializedName("s")
    private int x;

    @SerializedName("r")
    private int w;

    @SerializedName("do")
    private boolean A0;

    @SerializedName("q")
    private int v;

    @SerializedName("p")
    private int u;

    @SerializedName("o")
    private int t;

    @SerializedName("n")
    private int s;

    @SerializedName("m")
    private float r;

    @SerializedName("l")
    private float q;

    @SerializedName("k")
    private float p;

    @SerializedName("j")
    private float o;

    @SerializedName("i")
    private int n;

    @SerializedName("h")
    private int m;

    @SerializedName("g")
    private int l;

    @SerializedName("f")
    private int k;

    @SerializedName("e")
    private int j;

    @SerializedName("d")
    private int i;

    @SerializedName("c")
    private int h;

    @SerializedName("b")
    private int g;

    @SerializedName("dn")
    private int z0;

    @SerializedName("dm")
    private int y0;

    @SerializedName("dl")
    private int x0;

    @SerializedName("dk")
    private int w0;

    public r_2() {
        List list = Collections.EMPTY_LIST;
    }

    /**
     * Uses getClass() rather than instanceof, so an instance of a subclass never equals a plain
     * r_2; it then passes only the two U values to w_2.r.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        r_2 other = (r_2) o;
        return w_2.r(U, other.U);
    }

    /**
     * Hashes a one-element array holding U, in step with equals; by Arrays.hashCode this is 31 +
     * U.hashCode(), or 31 when U is null.
     */
    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{U});
    }

    public final String b() {
        return e0;
    }

    public final String c() {
        return W;
    }

    public final void f(String nodeKey) {
        this.e0 = nodeKey;
    }

    public final void y(int windowId) {
        this.k0 = windowId;
    }

    public final void e0(int layer) {
        this.l0 = layer;
    }

    public final void J(float dimX) {
        this.u0 = dimX;
    }

    public final void K(float dimY) {
        this.v0 = dimY;
    }

    public final void T(String note) {
        this.t0 = note;
    }

    public final void U(float startAlpha) {
        this.q0 = startAlpha;
    }

    public final void V(float endAlpha) {
        this.r0 = endAlpha;
    }

    public final void W(float duration) {
        this.s0 = duration;
    }

    public final void X(int lineCount) {
        this.z0 = lineCount;
    }

    public final void a0(int minLines) {
        this.y0 = minLines;
    }

    public final void Z(int maxLines) {
        this.x0 = maxLines;
    }

    public final void Y(int gravity) {
        this.w0 = gravity;
    }

    /**
     * A(...) through D(...) write B, C, D and A in that order, so a setter's letter does not name
     * the field it writes; F(...) through I(...) likewise write x, y, z and w.
     */
    public final void A(int left) {
        this.B = left;
    }

    public final void B(int top) {
        this.C = top;
    }

    public final void C(int right) {
        this.D = right;
    }

    public final void D(int bottom) {
        this.A = bottom;
    }

    public final void v(boolean clickable) {
        this.A0 = clickable;
    }

    public final void L(boolean enabled) {
        this.J = enabled;
    }

    /**
     * Stores the result of w_2.u on the text rather than the text itself; because U drives equals
     * and hashCode, changing it on a node held in a hash-based set or map leaves that node in the
     * wrong bucket.
     */
    public final void E(String text) {
        this.U = w_2.u(text);
    }

    public final void F(int top) {
        this.x = top;
    }

    public final void G(int bottom) {
        this.y = bottom;
    }

    public final void H(int right) {
        this.z = right;
    }

    public final void I(int left) {
        this.w = left;
    }

    /**
     * Keeps the given list itself as the children, so later changes to that list show up in this
     * node.
     */
    public final void i(ArrayList children) {
        this.f = children;
    }

    public final void w(int index) {
        this.E = index;
    }

    public final void x(int width) {
        this.i = width;
    }

    public final void M(int height) {
        this.j = height;
    }

    public final void l(boolean checked) {
        this.G = checked;
    }

    public final void z(boolean focusable) {
        this.H = focusable;
    }

    public final void q(boolean selected) {
        this.I = selected;
    }

    public final void S(boolean longClickable) {
        this.K = longClickable;
    }

    public final void N(int childCount) {
        this.b0 = childCount;
    }

    public final void r(boolean hidden) {
        this.L = hidden;
    }

    public final void n(boolean scrollable) {
        this.M = scrollable;
    }

    public final void h(boolean expanded) {
        this.O = expanded;
    }

    public final void p(int childIndex) {
        this.N = childIndex;
    }

    public final void u(int depth) {
        this.F = depth;
    }

    public final void n0(char separator) {
        this.Q = separator;
    }

    public final void t(String className) {
        this.R = className;
    }

    public final void s(int classType) {
        this.S = classType;
    }

    public final void e(float alpha) {
        this.T = alpha;
    }

    public final void k(String resourceId) {
        this.W = resourceId;
    }

    public final void i0(String contentDesc) {
        this.X = contentDesc;
    }

    public final void o(String resourceName) {
        this.Y = resourceName;
    }

    public final void o0(String packageName) {
        this.Z = packageName;
    }

    public final void m(String viewTag) {
        this.a0 = viewTag;
    }

    public final void m0(String tooltip) {
        this.c0 = tooltip;
    }

    public final void d(String placeholder) {
        this.d0 = placeholder;
    }

    public final void h0(int radius) {
        this.k = radius;
    }

    public final void g(int offsetX) {
        this.l = offsetX;
    }

    public final void Q(int offsetY) {
        this.m = offsetY;
    }

    public final void R(int marginTop) {
        this.n = marginTop;
    }

    public final void O(float pivotX) {
        this.o = pivotX;
    }

    public final void P(float pivotY) {
        this.p = pivotY;
    }

    public final void j0(float translateX) {
        this.q = translateX;
    }

    public final void k0(float translateY) {
        this.r = translateY;
    }

    public final void l0(int flags) {
        this.P = flags;
    }

    public final void j(String hint) {
        this.V = hint;
    }

    public final void c0(String labelText) {
        this.g0 = labelText;
    }

    public final void f0(String summary) {
        this.h0 = summary;
    }

    public final void d0(String title) {
        this.f0 = title;
    }

    public final void b0(float scale) {
        this.j0 = scale;
    }

    public final void g0(float rotation) {
        this.i0 = rotation;
    }

    /**
     * Depth-first, pre-order search: this node is checked first, then each child's whole subtree
     * in list order, and the first hit wins. A null text returns null at once. For example, with a
     * root whose U is "a" and children whose U are "b" and "c", a("c") checks the root, then the
     * "b" subtree, then returns the "c" node.
     */
    public final r_2 a(String text) {
        if (text == null) return null;
        // Compares with String.equals directly, not through w_2.r as equals(...) does.
        if (text.equals(this.U)) return this;
        List<r_2> childList = this.f;
        // The size is read once before the loop; a null list gives size 0 and no iterations.
        int size = childList == null ? 0 : childList.size();
        for (int i = 0; i < size; i++) {
            List<r_2> childList2 = this.f;
            // Re-reads the field on each pass and checks the index against the list's current
            // size.
            r_2 child = childList2 == null || i >= childList2.size() ? null : childList2.get(i);
            r_2 result = child.a(text);
            // Stops at the first non-null result, so deeper or later matches are never reached.
            if (result != null) return result;
        }
        return null;
    }
}

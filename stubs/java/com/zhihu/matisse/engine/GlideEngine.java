// Stand-in for the image picker library's Glide thumbnail engine, which no registry serves: the system picker draws its own.
package com.zhihu.matisse.engine;

public class GlideEngine {
}

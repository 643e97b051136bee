package com.zenletro.ddf.hhsh.https;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CreateRequestBodyUtil {

    /**
     * A form-data part named name that carries the file under its own file name.
     */
    public static MultipartBody.Part createRequestBody(String name, File file) {
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
        return MultipartBody.Part.createFormData(name, file.getName(), body);
    }
}

/*
 * Uploads a local file to remote storage with an HTTP PUT. It first asks FileService for an upload
 * URL for the file key and MIME type, then streams the file with matching Content-Type and
 * Content-Length headers. The stream is closed once a response or a failure arrives, and any
 * status outside 200 to 399 becomes a failed promise.
 */
package com.n4.framework.cdo.metacompany.documents;

import com.n4.framework.N4Instance;
import com.n4.framework.async.Promise;
import com.n4.framework.coreservices.files.FileService;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.net.HTTPMethod;
import com.n4.framework.net.HTTPRequest;
import com.n4.framework.net.HTTPResponse;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;

class S3DocumentUploader
{

    static Promise<Void, ?> upload(File file, String fileUri, String mimeType)
    {
        return FileService.createUploadPutURI(fileUri, mimeType).then(
                (CommandResult<String, Void> init) -> 
        {
            // The URL returned in the command's primary result is the PUT target.
            HTTPRequest req = new HTTPRequest(init.primaryResult, HTTPMethod.PUT);
            req.addProperty("Content-Type", mimeType);
            req.addProperty("Content-Length", Long.toString(file.length()));
            
            FileInputStream fis;
            try
            {
                // If the file cannot be opened, the promise fails before any request is sent.
                fis = new FileInputStream(file);
            }
            catch (Exception x)
            {
                return Promise.<Void,Throwable>failure(x);
            }
            req.setContentInputStream(new BufferedInputStream(fis));
            
            return N4Instance.getInstance().getRuntimeConfig().executeHTTPRequest(req).then(
                    (HTTPResponse res) ->
                    {
                        try 
                        {
                            // Close errors are swallowed so they cannot replace the HTTP outcome.
                            fis.close();
                        }
                        catch(Exception x)
                        { }
                        int sc = res.getStatusCode();
                        // 2xx and 3xx count as success; for example, a 404 fails with a message
                        // holding the code and status text, while a 204 returns null as the Void
                        // result.
                        if (sc < 200 || sc >= 400)
                            return Promise.<Void,String>failure("Any error detected: ("+sc+"): " + res.getStatusText());
                        else 
                            return null;
                    },
                    (Throwable failure) ->
                    {
                        try 
                        {
                            fis.close();
                        }
                        catch(Exception x)
                        { }
                        // After closing the stream, the original failure is passed on unchanged.
                        return failure; 
                    }
            );
        }, Promise.emptyFailureHandler());
    }
}
